package callbacks

/** Marks a class that listens to a task (its callbacks come from the other interfaces it has). */
interface TaskListener
