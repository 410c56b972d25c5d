// Stand-in for Compose animation-core's internal ArcSpline.Arc (one arc segment of an ArcSpline); only its constructor is called.
package animation

class Arc(mode: Int, time1: Float, time2: Float, x1: Float, y1: Float, x2: Float, y2: Float)
