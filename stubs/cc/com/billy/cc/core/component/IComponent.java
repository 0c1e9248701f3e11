// Stand-in for CC 2.x (billy.cc; not served by any registry): a component that CC.call() reaches by its name.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    /** Returns false when the result was already given with CC.sendCCResult. */
    boolean onCall(CC cc);
}
