package model

// What the player's up-next card shows of the next item
class MediaInfo(@JvmField val title: String)
