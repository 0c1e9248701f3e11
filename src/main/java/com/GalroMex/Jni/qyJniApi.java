/*
 * Exposes a native rendering and camera library to Java through static methods, plus one plain
 * helper that builds a path under external storage. The library is loaded once, when the class is
 * first initialized, so the first call to any native method or the first read of sRootDir triggers
 * the load. Every method except getRootPath is implemented in native code. Their behaviour, and
 * any order in which they must be called, is defined on the native side.
 */
package com.GalroMex.Jni;

import android.os.Environment;

import java.io.File;

public class qyJniApi {
	static public String  sRootDir="GalroMex";	
	static 
	{
		// If no library with this name is packaged for the device, loading throws
		// UnsatisfiedLinkError and the class cannot be used at all.
		System.loadLibrary("GalroMex");
	}	
	public native static void Initialize(String path); 
	public native static void Destroy();
	public native static void SetViewport(int rx, int ry);	
	public native static void MakeCurrent(int mapno);
	public native static void Render();	
	public native static void ChangeCurFScene(String pathname); 
	
	public native static void MoveCameraEx(float ax, float ay, float az);	
	public native static void MakeVisible(long flags, int onoff); 
	public native static void ScaleEx(float scale); 
	public native static float GetScale(); 
	
	public native static float MoveTarget(float pdx,float pdy,float pdz);
	public native static float ScaleTarget(float sx,float sy,float sz);
	public native static float[] GetTargetScale();
	public native static float[] GetTargetPos();
	public native static void MoveCamera(float pdx,float pdy,float pdz);
	public native static void Scale(float scale);
	public native static void SetCameraPitchMinMax(float minPitch,float maxPitch);
	public native static void SetCameraRollMinMax(float minRoll,float maxRoll);
	public native static void SetSpanAg(float Ag);
	public native static void SetAg(float Ag);	
	public native static void SetOutXY(float Ag);	
	public native static void SetDx(float dx);
	public native static void SetDy(float dy);
	 
	public native static float GetCameraYaw();
	public native static float GetCameraRoll();
	public native static float GetCameraPitch();
	public native static float GetSpanAg();
	public native static float GetOutXY();
	public native static void SetInv(boolean flag);
	public native static void SetPow(boolean flag); 
	public native static boolean GetInv();
	
	public native static int GetCurrent();
	
	public native static void SetSr(float sr);
	
	public native static void SetShowType(int tp);
	public native static int GetShowType();

	public native static void SetStep(float step);
	public native static float GetStep();
	
	/**
	 * 取得扩展的SDCARD路径
	 */
	public static String getRootPath(String rdir) {
		File sdcard = Environment.getExternalStorageDirectory();
		if (sdcard != null) {
			// The given rdir is appended after a slash, so with storage at /storage/emulated/0 and
			// rdir "GalroMex" the result is "/storage/emulated/0/GalroMex".
			return sdcard.getAbsolutePath() + "/" + rdir;			
		}
		// When there is no storage directory the result is an empty string rather than null, so
		// callers should test for "".
		return "";
	}
	
}
