package speakermenu

/** The load state the speaker menu's lists expose; nothing sets or reads a member of it. */
interface ViewModelState
