package recycler

/** The shared adapter di4 registers; built with no argument, its callers only hand it on. */
class RecyclerAdapter
