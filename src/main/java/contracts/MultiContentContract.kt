package contracts

/** Marks a multi-content screen; its members are the base fragment's own (BaseMultiContentFragment). */
interface MultiContentContract
