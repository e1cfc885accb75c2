package app.table;

interface Task {
	/** @return true once the task is done. */
	boolean execute();
}
