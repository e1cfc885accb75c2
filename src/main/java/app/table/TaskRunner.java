package app.table;

import java.util.LinkedList;

/**
 * Works a queue of tasks first in, first out; a task that is not done goes to the back. The run
 * ends with its RunnerTask, which waits until it is the last task queued.
 */
final class TaskRunner {
	final LinkedList tasks = new LinkedList();
	private final Object context;

	TaskRunner(Object context) {
		this.context = context;
	}

	static Object getContext(TaskRunner runner) {
		return runner.context;
	}

	void run() {
		tasks.add(new InitTask(this, new TaskRunnerAccess()));
		while (!tasks.isEmpty()) {
			Task task = (Task) tasks.removeFirst();
			if (!task.execute()) tasks.addLast(task);
		}
	}
}
