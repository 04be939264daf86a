/*
 * Tasks are handed in through execute, between start and quit.
 */
package tasks;

public interface TaskRunner {
    void start();

    void execute(Task task);

    void quit();
}
