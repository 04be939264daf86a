package bridge;

/** The method-channel handler of the content-sensitivity plugin; owner is the holder it drives. */
public class ChannelHandler {
    public Object owner;
}
