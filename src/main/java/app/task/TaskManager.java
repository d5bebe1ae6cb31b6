/*
 * Builds a list of one price, one setup and one database-init task, in that order. Construction
 * also builds the two network tasks' api clients.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {
    public List<Task> tasks;
    public static TaskManager instance;

    public TaskManager() {
        tasks = new ArrayList<>(8);
        tasks.add(new PriceTask());
        tasks.add(new SetupTask());
        tasks.add(new DbInitTask());
    }
}
