// Stand-in for RxJava's ObservableOnSubscribe (obfuscated name d.a.a.b.e_2), the create callback.
package d.a.a.b;

public interface e_2<T> {
    /** Called for each subscriber; emits through the emitter. */
    void a(Emitter<T> emitter) throws Throwable;

    /** The emitter handed to the callback. */
    interface Emitter<T> {
        /** onNext */
        void b(T value);

        void onComplete();
    }
}
