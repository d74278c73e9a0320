// Stand-in for Mob's SMSSDK (see SMSSDK.java): the handler that each outcome reaches.
package cn.smssdk;

public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
