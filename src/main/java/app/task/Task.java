/*
 * Base for a unit of work that TaskManager collects. Subclasses do all their work in run, which
 * takes and returns nothing.
 */
package app.task;

public abstract class Task {
    public abstract void run();
}
