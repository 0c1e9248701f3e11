// Stand-in for CC 2.x (billy.cc; not served by any registry): a component call by name. The
// components are the IComponent classes listed in the plain resource file
// META-INF/services/com.billy.cc.core.component.IComponent (read once with ServiceLoader), in place
// of the Gradle plugin that registers them in the real library. call() runs the component's onCall
// on the caller's thread and returns the result it gave with sendCCResult.
package com.billy.cc.core.component;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {
    private static Map<String, IComponent> components;
    private static final Map<String, CC> running = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger();
    private static Application application;

    private final String componentName;
    private String actionName;
    private Context context;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final String callId = "cc-" + nextId.incrementAndGet();
    private volatile CCResult result;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    /** The context used by calls that set none (the real library's CC.init). */
    public static void init(Application app) {
        application = app;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public static void sendCCResult(String callId, CCResult result) {
        CC cc = running.get(callId);
        if (cc != null) cc.result = result;
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    public Context getContext() {
        return context != null ? context : application;
    }

    Map<String, Object> getParams() {
        return params;
    }

    public CCResult call() {
        IComponent component = components().get(componentName);
        if (component == null) return CCResult.errorNoComponentFound();
        running.put(callId, this);
        try {
            component.onCall(this);
        } finally {
            running.remove(callId);
        }
        return result != null ? result : CCResult.errorNoResult();
    }

    private static synchronized Map<String, IComponent> components() {
        if (components == null) {
            components = new HashMap<>();
            Iterator<IComponent> it = ServiceLoader.load(IComponent.class, IComponent.class.getClassLoader()).iterator();
            while (true) {
                try {
                    if (!it.hasNext()) break;
                    IComponent component = it.next();
                    components.put(component.getName(), component);
                } catch (ServiceConfigurationError e) { // a listed component that is not in the build
                    Log.w("CC", e.getMessage());
                }
            }
        }
        return components;
    }

    public static class Builder {
        private final CC cc;

        private Builder(String componentName) {
            cc = new CC(componentName);
        }

        public Builder setActionName(String actionName) {
            cc.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            cc.context = context;
            return this;
        }

        public Builder addParam(String key, Object value) {
            cc.params.put(key, value);
            return this;
        }

        public CC build() {
            return cc;
        }
    }
}
