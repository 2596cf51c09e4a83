package unnamed;

class DelayedCallRunnable implements Runnable
{
    final int id;
    final FragmentManager owner;
    final int flags;

    DelayedCallRunnable(FragmentManager manager, int id, int flags)
    {
        owner = manager;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public void run()
    {
        // Reads owner.host.handler when run, not at construction, so later changes apply.
        owner.popBackStackState(owner.host.handler, null, this.id, this.flags);
    }
}
