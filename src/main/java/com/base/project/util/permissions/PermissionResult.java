/*
 * Models three permission outcomes as nested classes. Each class has one shared instance, so a
 * result can be checked by type or by comparing against that instance.
 */
package com.base.project.util.permissions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PermissionResult {

    /**
     * The nested results pass null here to reach the private no-argument constructor.
     */
    public PermissionResult(DefaultConstructorMarker marker) {
        this();
    }

    private PermissionResult() {
    }

    public static final class Granted extends PermissionResult {
        public static final Granted instance = new Granted();

        private Granted() {
            super(null);
        }
    }

    public static final class Denied extends PermissionResult {
        public static final Denied instance = new Denied();

        private Denied() {
            super(null);
        }
    }

    public static final class ShowRationale extends PermissionResult {
        public static final ShowRationale instance = new ShowRationale();

        private ShowRationale() {
            super(null);
        }
    }
}
