// Stand-in for the UMEye camera SDK (not served by any registry): the live-view player (only held by the app).
package com.Player.Core;

public class PlayerCore {
}
