/*
 * Empty abstract base type that TaskImpl extends.
 */
package tasks;

public abstract class PendingTask {
}
