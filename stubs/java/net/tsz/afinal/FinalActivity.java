/*
 * Stand-in for afinal's FinalActivity (no registry serves afinal): only initInjectedView, which
 * fills each @ViewInject field of an object with the view of that id found under a root view.
 */
package net.tsz.afinal;

import android.view.View;

import net.tsz.afinal.annotation.view.ViewInject;

import java.lang.reflect.Field;

public class FinalActivity {

    public static void initInjectedView(Object injectedSource, View sourceView) {
        for (Field field : injectedSource.getClass().getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject != null) {
                try {
                    field.setAccessible(true);
                    field.set(injectedSource, sourceView.findViewById(inject.id()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
