package app.deeplink

// The events DeepLinkViewModel keeps in its LiveData and EmbedLinkHandler reads; nothing posts
// them yet, so no member of them is read.
interface NavigationEvent

interface EmbedEvents

interface PlayerErrorEvent

interface Message
