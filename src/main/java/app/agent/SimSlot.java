package app.agent;

import common.SlotFactory;

/**
 * Рабочая SIM: первый слот, второй или обе.
 */
public enum SimSlot {
    /** Слот с индексом 0. */
    SIM_1(0),

    /** Слот с индексом 1. */
    SIM_2(1),
    /**
     * BOTH has no single slot, so slotNumber is null. It is also defaultSelection, so check for
     * null before unboxing.
     */
    BOTH(null);

    public static final SlotFactory slotFactory;

    /** Выбор по умолчанию. */
    public static final SimSlot defaultSelection;

    static {
        slotFactory = new SlotFactory(29);
        defaultSelection = BOTH;
    }

    /** Индекс слота; null для {@link #BOTH}. */
    public final Integer slotNumber;

    SimSlot(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }
}
