package androidx.camera.camera2.internal;

/**
 * The voice record panel's state (the shrinker put it under this name): a recorded length in ms,
 * b the hint texts (idle, recording), d the countdown Timer, e the file being recorded, g the hint
 * TextView, h the idle LinearLayout, i the LineWaveVoiceView shown while recording.
 */
public final class r_2 {
    public long a;
    public Object b = new String[]{"按住 说话", "松开 发送"};
    public Object d;
    public Object e;
    public Object g;
    public Object h;
    public Object i;
}
