package unnamed;

class DelayedCallRunnable implements Runnable
{
    final int from;
    final w owner;
    final int to;

    DelayedCallRunnable(w paramw, int paramInt1, int paramInt2)
    {
        owner = paramw;
        this.from = paramInt1;
        this.to = paramInt2;
    }

    @Override
    public void run()
    {
        // Reads owner.n.a_2 when run, not at construction, so later changes apply.
        owner.a(owner.n.a_2, null, this.from, this.to);
    }
}
