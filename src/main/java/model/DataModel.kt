package model

/** Marker of the data models that screens keep and pass on (the "my home" consent data). */
interface DataModel : app.mortgage4.OverviewItem
