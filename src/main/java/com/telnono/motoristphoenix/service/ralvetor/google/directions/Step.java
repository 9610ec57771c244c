package com.telnono.motoristphoenix.service.ralvetor.google.directions;

import a6.b_2;

/**
 * Steps of every leg
 */
public class Step {

    /**
     * The step's path, held as an encoded polyline.
     */
    @b_2("polyline")
    private Polyline polyline;

}
