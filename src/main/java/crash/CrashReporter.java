package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The crash report the app sends errors to, under the name most callers use: Firebase
 * Crashlytics' recordException (report is the same call).
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Same as getInstance (ResponseDispatcher and SidompulProductHandler call it so). */
    public static CrashReporter get() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }
}
