// Stand-in for the Crashlytics SDK.
package com.crashlytics.android;

import java.io.File;
import java.io.FilenameFilter;

final class n {
    static final FilenameFilter a = new FilenameFilter() {
        @Override
        public boolean accept(File d, String s) {
            return s.endsWith(".report");
        }
    };
}
