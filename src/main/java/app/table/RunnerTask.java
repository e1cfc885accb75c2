package app.table;

/**
 * Ends its runner's run once no other task is queued.
 */
final class RunnerTask implements Task {
	private final TaskRunner runner;

	RunnerTask(TaskRunner runner) {
		this.runner = runner;
	}

	public boolean execute() {
		if (!runner.tasks.isEmpty()) return false;
		runner.running = false;
		return true;
	}
}
