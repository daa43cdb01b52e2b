/*
 * Adapts the held activity's runDeferred call to a Runnable, so whatever receives it decides when,
 * and on which thread, that call runs.
 */
package cn.com.nd.mzorkbox.activity;

final class ActivityRunnable implements Runnable {
    private final MainActivity activity;

    private ActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new ActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.runDeferred();
     }
}
