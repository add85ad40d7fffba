package app.rates2;

public final class TokenFetchContinuation extends Uo.c_2 {
    public Object result;
    public int label;
    public final PushTokenSync owner;

    public TokenFetchContinuation(PushTokenSync owner, Uo.c_2 completion) {
        super(completion);
        this.owner = owner;
    }
    public String token;
    public Mq.a_2 mutex;
    public int marker;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets label's sign bit without touching the low bits; token, mutex and marker are never
        // written here.
        this.label |= Integer.MIN_VALUE;
        return owner.sendPushToken(null, this);
    }
}
