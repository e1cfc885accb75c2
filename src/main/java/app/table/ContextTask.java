package app.table;

/**
 * Runs the runner's context when it is a task; any other context is done at once.
 */
final class ContextTask implements Task {
	private final Object context;

	ContextTask(TaskRunner runner, Object context) {
		this.context = context;
	}

	public boolean execute() {
		return !(context instanceof Task) || ((Task) context).execute();
	}
}
