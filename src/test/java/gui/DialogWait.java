package gui;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * For the tests: a dialog that a thread of the program shows is answered only once it has opened
 * whole, as a player's click comes after it. Until the showing thread sleeps in the dialog's wait
 * loop it may still lay the dialog out, and an answer sent then can deadlock with that layout.
 */
final class DialogWait {
    static void untilOpen(BooleanSupplier shown) throws InterruptedException {
        while (!shown.getAsBoolean() || !aThreadWaitsInADialog()) Thread.sleep(50);
    }

    static boolean aThreadWaitsInADialog() {
        return Thread.getAllStackTraces().values().stream().anyMatch(s -> s.length > 0
            && s[0].getMethodName().equals("sleep") && Arrays.stream(s).anyMatch(f ->
                f.getMethodName().equals("runModalLoop") || f.getMethodName().equals("runDialog")));
    }
}
