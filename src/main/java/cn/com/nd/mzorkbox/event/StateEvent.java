/*
 * Event carrying an integer state, with four state codes numbered 1 to 4 that are readable through
 * the COMPANION getters.
 */
package cn.com.nd.mzorkbox.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateEvent implements AppEvent
{
    public static final StateEventCompanion COMPANION = new StateEventCompanion(null);
    private int state;


    public StateEvent(int state){
        this.state = state;
    }

    public final int getState(){
        return this.state;
    }

    public static final class StateEventCompanion {
        public final int getStateOne(){
            return STATE_ONE;
        }

        public final int getStateTwo(){
            return STATE_TWO;
        }

        public final int getStateThree(){
            return STATE_THREE;
        }

        public final int getStateFour(){
            return STATE_FOUR;
        }

        private StateEventCompanion() {
        }
         public StateEventCompanion(DefaultConstructorMarker $constructor_marker){
            this();
        }
    }

    static {
        // Each code is assigned twice, once qualified and once plain, both times with the same
        // value, so STATE_ONE through STATE_FOUR end as 1 through 4.
        StateEvent.STATE_ONE = 1;
        StateEvent.STATE_TWO = 2;
        StateEvent.STATE_THREE = 3;
        StateEvent.STATE_FOUR = 4;
        STATE_ONE = 1;
        STATE_TWO = 2;
        STATE_THREE = 3;
        STATE_FOUR = 4;
    }

    /**
     * These are declared after the static block and have no initializers, so they keep the values
     * the block set instead of being reset to 0.
     */
    private static int STATE_ONE;
    private static int STATE_TWO;
    private static int STATE_THREE;
    private static int STATE_FOUR;
}
