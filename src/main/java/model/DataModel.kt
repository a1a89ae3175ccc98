package model

import app.mortgage4.OverviewItem

/** Marker of the data models that screens keep and pass on (the "my home" consent data, a row of the mortgage overview). */
interface DataModel : OverviewItem
