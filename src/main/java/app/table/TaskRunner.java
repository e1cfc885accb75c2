package app.table;

import java.util.LinkedList;

/**
 * Works a queue of tasks first in, first out; a task that is not done goes to the back, until
 * the run's RunnerTask ends it.
 */
final class TaskRunner {
	final LinkedList tasks = new LinkedList();
	boolean running;
	private final Object context;

	TaskRunner(Object context) {
		this.context = context;
	}

	static Object getContext(TaskRunner runner) {
		return runner.context;
	}

	void run() {
		tasks.add(new InitTask(this, new TaskRunnerAccess()));
		running = true;
		while (running) {
			Task task = (Task) tasks.removeFirst();
			if (!task.execute()) tasks.addLast(task);
		}
	}
}
