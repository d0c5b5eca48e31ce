package com.belnonor.kmp.health;

public final class R {
    private R() {
    }

    public static final class style {
        public static int PermissionActivityTheme = 2131492868;

        private style() {
        }
    }
}
