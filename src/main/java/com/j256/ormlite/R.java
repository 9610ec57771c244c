package com.j256.ormlite;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_main = 2131492970;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2131231263;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;

        private dimen() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131755035;
        public static final int app_name = 2131755039;
        public static final int hello_world = 2131755256;
        public static final int library_android_database_sqlcipher_author = 2131755267;
        public static final int library_android_database_sqlcipher_authorWebsite = 2131755268;
        public static final int library_android_database_sqlcipher_isOpenSource = 2131755269;
        public static final int library_android_database_sqlcipher_libraryDescription = 2131755270;
        public static final int library_android_database_sqlcipher_libraryName = 2131755271;
        public static final int library_android_database_sqlcipher_libraryVersion = 2131755272;
        public static final int library_android_database_sqlcipher_libraryWebsite = 2131755273;
        public static final int library_android_database_sqlcipher_licenseLink = 2131755274;
        public static final int library_android_database_sqlcipher_repositoryLink = 2131755275;

        private string() {
        }
    }

    public static final class menu {
        public static final int main = 2131558405;

        private menu() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820553;
        public static final int AppTheme = 2131820554;

        private style() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131296352;

        private id() {
        }
    }
}
