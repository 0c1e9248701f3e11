/*
 * Integer codes for node kinds: directory, recorder, camera.
 */
package com.meldazo.mendian.widget.umeyeNewSdk;

public class NodeType {
	// 目录
	public static final int DIRECTORY = 0;
	// 录像机
	public static final int DVR = 1;
	// 摄像头
	public static final int CAMERA = 2;

}
