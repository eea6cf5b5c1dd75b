/*
 * Runs a list of actions in order as one task, skipping null entries; the list is kept by
 * reference, so later changes to it are seen by execute.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.List;

import api.Action;

public final class CompositeTask extends BaseTask {

    public final List<Action> tasks;

    public CompositeTask(ArrayList<Action> tasks) {
        this.tasks = tasks;
    }

    @Override
    public final void execute() throws Exception {
        for (Action task : tasks) {
            if (task != null) {
                task.perform();
            }
        }
    }
}
