/*
 * Wraps a task that execute runs at once on the calling thread. Trigger holds only its TaskRunner,
 * which it exposes as outer.
 */
package app.tasks;

/** A task run once per trigger (DispatchRunnable kind 25 fires the trigger). */
public final class TaskRunner {
    public boolean scheduled;
    public final Runnable task;

    public TaskRunner(Runnable task) {
        this.task = task;
    }

    public void execute() {
        task.run();
    }

    public static final class Trigger {
        public final TaskRunner outer;

        public Trigger(TaskRunner outer) {
            this.outer = outer;
        }
    }
}
