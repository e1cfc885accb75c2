/*
 * Task that, when executed, queues a ContextTask built from the runner's context and then a
 * RunnerTask on the runner's task list, reporting completion at once.
 */
package app.table;

final class InitTask implements Task
{
    private final TaskRunner runner;

    private InitTask( TaskRunner owner )
    {
        runner = owner;
    }

    /**
     * Adds the follow-up tasks to the runner.
     * @return always <code>true</code>.
     */
    public boolean execute()
    {
        runner.tasks.add( new ContextTask( runner, TaskRunner.getContext( runner ) ) );
        runner.tasks.add( new RunnerTask( runner ) );
        return true;
    }

    InitTask( TaskRunner owner, TaskRunnerAccess access )
    {
        this( owner );
    }
}
