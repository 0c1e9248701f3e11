/*
 * CC component named "ComponentVideo" that handles the "VideoActivity" action by opening
 * VideoActivity and sending a success result; any other action name gets an unsupported-action
 * error. Both branches send their result before onCall returns false.
 */
package com.meldazo.video;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;

public class ComponentVideo implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "VideoActivity":
                CCUtil.navigateTo(cc, VideoActivity.class);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                return false;
        }
        return false;
    }

    @Override
    public String getName() {
        return "ComponentVideo";
    }
}
