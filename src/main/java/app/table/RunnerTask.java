package app.table;

/**
 * Ends its runner's run: it is done only once no other task is queued.
 */
final class RunnerTask implements Task {
	private final TaskRunner runner;

	RunnerTask(TaskRunner runner) {
		this.runner = runner;
	}

	public boolean execute() {
		return runner.tasks.isEmpty();
	}
}
