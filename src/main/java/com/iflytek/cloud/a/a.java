/*
 * Holds request parameters as a String-to-String map and converts between that map and
 * comma-separated key=value text. Parsing splits on commas and then on the first equals sign, and
 * toString joins the entries back the same way. Typed getters parse stored strings and fall back
 * to a default, and an alias table can move values to other keys. c() hands out the live map, so
 * callers can change it directly.
 */
package com.iflytek.cloud.a;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供请求参数的解析、添加、移除、转换字符串等功能。
 */
public class a {
	HashMap<String, String> a_3;
	
	public a() {
		a_3 = new HashMap<String, String>();
	}

	/**
	 * 将值中的逗号、换行和空格替换为 |。
	 */
	public static String f(String value) {
		if (TextUtils.isEmpty(value)) {
			return null;
		}
		return value.replaceAll("[,\n ]", "|");
	}
	
	/**
	 * 清空所有参数。
	 */
	public void a() {
		a_3.clear();
	}
	
	/**
	 * 解析原始请求参数。
	 */
	public void b(String pararms) {
		if (!TextUtils.isEmpty(pararms)) {
			// 解析参数	key=value,key=value...
			String[] items = pararms.split(",");
			for (String item : items) {
				int pos = item.indexOf("=");
				// pos > 0 skips items with no equals sign (-1) or an empty key (0), and "k="
				// stores an empty value. Example: "a=1,b,=2,c=x=y" gives a→"1" and c→"x=y".
				if (pos > 0 && pos < item.length()) {
					String key = item.substring(0, pos);
					String value = item.substring(pos + 1);
					this.a_3.put(key, value);
				}
			}
		}
	}
	
	/**
	 * 获取所有请求参数。
	 */
	public HashMap<String, String> c() {
		return this.a_3;
	}
	
	/**
	 * 复制请求参数。
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return this.b();
	}
	
	/**
	 * 删除对应的请求参数键值。
	 */
	public String d(String key) {
		return this.a_3.remove(key);
	}
	
	/**
	 * 按照键值获取请求参数。
	 */
	public String e(String key) {
		return this.a_3.get(key);
	}
	
	/**
	 * 判断是否存在指定键值的请求参数。
	 */
	public boolean g(String key) {
		if (this.a_3.containsKey(key)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 将请求参数信息以字符串方式返回。
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		for (Map.Entry<String, String> item : a_3.entrySet()) {
			buf.append(item.getKey());
			buf.append("=");
			buf.append(item.getValue());
			buf.append(",");
		}
		// This drops the trailing comma, and an empty map gives "". Because the map is a HashMap,
		// entries come out in no fixed order.
		if (buf.length() > 0) {
			buf.deleteCharAt(buf.length() - 1);
		}
		String ret = buf.toString();
		com.iflytek.cloud.msc.i.b.a.d(ret);
		return ret;
	}
	
	/**
	 * 重置请求参数。
	 */
	public void a(String params) {
		this.a_3.clear();
		b(params);
	}
	
	/**
	 * 移除指定键值的对应请求参数。
	 */
	public Boolean c(String key) {
		if (null != this.a_3.remove(key)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 转义每个请求参数的值。
	 */
	public void d() {
		for (Map.Entry<String, String> item : a_3.entrySet()) {
			item.setValue(f(item.getValue()));
		}
	}
	
	/**
	 * 解析参数并按别名表替换键。
	 */
	public a(String params, String[][] aliasKeys) {
		this.a_3 = new HashMap<String, String>();
		this.a(params);
		this.a(aliasKeys);
	}
	
	/**
	 * 设置指定的 key = value 请求参数。
	 */
	public void a(String key, String value) {
		a(key, value, true);
	}
	
	/**
	 * 从另一参数集中复制指定键的参数。
	 */
	public void a(a from, String key) {
		if (null == from) {
			return;
		}
		String _value = from.e(key);
		this.a(key, _value);
	}
	
	/**
	 * 添加另一参数集的全部参数。
	 */
	public void a(a from) {
		if (null != from) {
			this.a_3.putAll(from.c());
		}
	}
	
	/**
	 * 添加 key = value 请求参数，overwrite 为 false 时不覆盖已有值。
	 */
	public void a(String key, String value, boolean overwrite) {
		// A null or empty key or value is ignored, so this can neither store an empty value nor
		// clear a key; removal goes through d or c.
		if(TextUtils.isEmpty(key)||TextUtils.isEmpty(value))
		{
			return;
		}
		
		if (!overwrite && this.a_3.containsKey(key)) {
			return ;
		}
		this.a_3.put(key, value);
	}
	
	/**
	 * 复制当前参数集。
	 */
	public a b() {
		a ret = new a();
		// HashMap.clone is shallow, but keys and values are immutable Strings, so the copy changes
		// independently of this map.
		ret.a_3 = (HashMap<String, String>) this.a_3.clone();
		return ret;
	}
	
	/**
	 * 获取 key = 默认值 的整形类型请求参数。
	 */
	public int a(String key, int defaultValue) {
		String _v = this.a_3.get(key);
		int value = b(_v, defaultValue);
		return value;
	}
	
	/**
	 * 获取 key = 默认值 的长整形类型请求参数。
	 */
	public long a(String key, long defaultValue) {
		String _v = this.a_3.get(key);
		long value = b(_v, defaultValue);
		return value;
	}
	
	/**
	 * 获取 key = 默认值 的字符串类型请求参数。
	 */
	public String b(String key, String defaultValue) {
		String _v = this.a_3.get(key);
		String value = defaultValue;
		if (null != _v) {
			value = _v;
		}
		return value;
	}

	public static boolean b(String strValue,boolean defaultValue) {
		boolean value = defaultValue;
		if (null != strValue) {
			//保留框架对传true和false的支持
			if(strValue.equals("true") || strValue.equals("1")){
				value = true;
			} else if(strValue.equals("false") || strValue.equals("0")) {
				value = false;
			}
		}
		return value;
	}
	
	/**
	 * 获取 key = 默认值 的布尔型请求参数。
	 */
	public boolean a(String key, boolean defaultValue) {
		String _v = this.a_3.get(key);
		boolean value = b(_v, defaultValue);
		
		return value;
	}
	
	/**
	 * 将别名表中每行首个键的值移到其后各键下。
	 */
	public void a(String[][] aliasKeys) {
		if (null == aliasKeys) {
			return ;
		}
		
		for(int i = 0; i < aliasKeys.length; i++) {
			String[] alias = aliasKeys[i];
			// Each row's first entry is the source key, and its value moves to every later key in
			// the row. Example: row {"a","b","c"} with a=1 leaves b=1, c=1 and no a. A one-entry
			// row only deletes that key.
			if (this.a_3.containsKey(alias[0])) {
				String value = this.a_3.get(alias[0]);
				this.a_3.remove(alias[0]);
				for (int j = 1; j < alias.length; j++) {
					this.a_3.put(alias[j], value);
				}
			}
		}
	}
	
	public static int b(String v, int dv){
		int i = dv;
		if(null != v){
			try {
				i = Integer.parseInt(v);
			}catch(Exception e) {
				
			}
		}
		
		return i;
	}
	
	public static long b(String v, long dv){
		long i = dv;
		if(null != v){
			try {
				i = Long.parseLong(v);
			}catch(Exception e) {
				
			}
		}
		
		return i;
	}
	
}
