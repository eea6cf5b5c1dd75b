/*
 * Reacts to a LaunchData payload in two independent steps, each chosen by FlagUtils.hasFlag on its
 * type. With 8, it may queue an orientation event; with 1, it queues one ReportTask per launch
 * option.
 */
package app.telemetry;

import android.os.Bundle;

import java.util.ArrayList;

import util.FlagUtils;

public final class LaunchEventHandler implements EventCallback {
    @Override
    public final void onReceive(Object payload) {
        LaunchData launch = (LaunchData) payload;
        boolean orientation = FlagUtils.hasFlag(8, launch.type);
        Bundle extras = launch.extras;
        int type = launch.type;
        if (orientation) {
            if (extras != null && extras.containsKey("orientation_name")) {
                // getInt yields 0 when the stored value is not an int, and 0 is never reported.
                int orientationName = extras.getInt("orientation_name");
                if (orientationName != 0) {
                    // The static lastOrientation suppresses repeats, so only a change from the
                    // last reported value queues an event.
                    if (OrientationEvent.lastOrientation != orientationName) {
                        OrientationEvent.lastOrientation = orientationName;
                        OrientationFrame frame = new OrientationFrame(orientationName);
                        OrientationEvent orientationEvent = new OrientationEvent(frame);
                        BackgroundExecutor.getInstance().enqueue(orientationEvent);
                    }
                }
                Integer.toString(type);
            }
        }
        if (FlagUtils.hasFlag(1, type)) {
            if (extras != null) {
                Bundle options = extras.getBundle("launch_options");
                if (options != null) {
                    options.toString();
                    // Each option is reported on its own, with its value turned into a single
                    // string.
                    for (String key : options.keySet()) {
                        if (key != null) {
                            Object value = options.get(key);
                            // A null value is sent as the text "null".
                            String valueString = value != null ? value.toString() : "null";
                            ArrayList<String> values = new ArrayList();
                            values.add(valueString);
                            // Options with an empty key are skipped.
                            if (!key.isEmpty() && values.size() != 0) {
                                ReportPayload reportPayload = new ReportPayload(key, values);
                                ReportTask reportTask = new ReportTask(reportPayload, 1);
                                BackgroundExecutor backgroundExecutor = BackgroundExecutor.getInstance();

                                backgroundExecutor.enqueue(reportTask);
                            }
                        }
                    }
                }
            }
        }
    }
}
