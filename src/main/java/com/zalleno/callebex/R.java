package com.zalleno.callebex;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int file_paths = 2131623936;

        private xml() {
        }
    }

    public static final class string {
        public static int app_name = 2131427331;

        private string() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131099676;
        public static int ic_launcher_foreground = 2131099677;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131361792;
        public static int ic_launcher_background = 2131361793;
        public static int ic_launcher_foreground = 2131361794;
        public static int ic_launcher_round = 2131361795;

        private mipmap() {
        }
    }
}
