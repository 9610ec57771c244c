/*
 * Pairs a route with the outcome of checking a recording: valid, too short or flagged as cheating.
 * The constructor passes both values through the setters, which can also replace them later.
 */
package com.telnono.motoristphoenix.model.soldania;

public class SoldaniaRecordingRouteResult
{
    private Result result;

    private SoldaniaRoute route;

    public SoldaniaRecordingRouteResult(Result result, SoldaniaRoute route)
    {
        setResult(result);
        setRoute(route);
    }

    public Result getResult()
    {
        return result;
    }

    public SoldaniaRoute getRoute()
    {
        return route;
    }

    public void setResult(Result result)
    {
        this.result = result;
    }

    public void setRoute(SoldaniaRoute route)
    {
        this.route = route;
    }

    public enum Result
    {
        VALID,
        TOO_SHORT,
        CHEAT,
    }
}
