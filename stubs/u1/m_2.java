package u1;

/**
 * Stand-in for the ads SDK's flag store; every flag is off here.
 */
public final class m_2 {
    public static final m_2 d = new m_2();
    public final m_2 c = this;

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
