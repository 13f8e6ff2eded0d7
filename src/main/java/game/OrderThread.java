/*
 * Applies orders from the other player in strict message-ID order. insertOrder appends raw strings
 * of the form "<id> <letter> <fields>". run polls, takes the entry whose prefix is the next
 * expected ID, strips that prefix and dispatches on the letter to a handler. The handler parses
 * space-separated numbers and calls the matching Game method. The game's busy flag is set around
 * each applied order, and the incoming ID advances whether or not the handler succeeded, so one
 * bad order does not block the rest. reset zeroes both counters; the outgoing counter is only
 * stored and adjusted here for callers.
 */
package game;

import game.unit.Unit;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Applies orders received from the other player, one at a time and in message-ID sequence.
 */
public class OrderThread extends XThread {

    /**
     * incomingMessageID is the ID the next applied order must carry; outgoingMessageID is never
     * read by run.
     */
    private int outgoingMessageID, incomingMessageID;
    private final Game game;
    private final Vector<String> orders = new Vector<> (10, 1);

    public OrderThread (final Game g) {
        game = g;
    }

    /**
     * Returns the same Vector that run consumes, not a copy, so changes made through it affect
     * pending orders.
     */
    public synchronized Vector<String> getMessages () {
        return orders;
    }

    public synchronized void reset () {
        incomingMessageID = outgoingMessageID = 0;
    }

    public synchronized void insertOrder (final String s) {
        orders.add (s);
    }

    private void bParameter (final String message) { // "b " + country + " " + hex
        // Dropping two characters removes the command letter and its following space; every
        // handler except e and q starts the same way.
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // country ID
        int country = Integer.parseInt (ss);

        ss = st.nextToken(); // hex ID
        int hex = Integer.parseInt (ss);

        // The unit passed is whatever game.getHex(hex) holds at the moment this order is applied.
        game.getCountry (country).cashInConvoyCargo (game.getHex (hex).getUnit(), false);
    }

    private void cParameter (final String message) { // "c " + chat message
        String s = new String (message.substring (2));

        game.createChatMessage (s, false);
    }

    private void eParameter () {
        game.setEndTurnRequested (true);
        // This delay runs while run still holds the game's busy flag, so no other order is applied
        // during the wait.
        delay (10000L);
    }

    private void qParameter () {
        game.winterEvent (false);
    }

    private void hParameter (final String message) { // "h " + country + 15 research rolls
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // country ID
        int country = Integer.parseInt (ss);

        // Exactly 15 roll tokens must follow the country ID; a missing one throws
        // NoSuchElementException, which run catches, skipping the order.
        int[] roll = new int[15];
        for (int i = 0; i < roll.length; i++) {
            ss = st.nextToken();
            roll[i] = Integer.parseInt (ss);
        }

        game.getCountry (country).getResearch().endTurn (game,
                roll[0],
                roll[1],
                roll[2],
                roll[3],
                roll[4],
                roll[5],
                roll[6],
                roll[7],
                roll[8],
                roll[9],
                roll[10],
                roll[11],
                roll[12],
                roll[13],
                roll[14]);
    }

    private void vParameter (final String message) { // "v " + costOil + " " + airMove + " " + route hexes, each followed by a space
        String s = new String (message.substring (2));
        Vector<Integer> routeHexes = new Vector<> (1, 1);
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // cost oil flag
        int cOil = Integer.parseInt (ss);
        boolean costOil = false;
        // Any value other than 1 leaves the flag false; the same rule applies to the air move
        // flag.
        if (cOil == 1) costOil = true;

        ss = st.nextToken(); // air move flag
        int airM = Integer.parseInt (ss);
        boolean airMove = false;
        if (airM == 1) airMove = true;

        // Skipping four characters assumes both flags are single digits, e.g. "1 0 12 13 " becomes
        // "12 13 " here.
        s = new String (s.substring (4));

        int len;
        while (s.length() > 0) {
            len = 0;
            // Scans to the next space, so every route hex, including the last, must be followed by
            // a space for this scan to stop.
            for (int i = 0; s.charAt (i) != ' '; i++, len++);

            final String sss = new String (s.substring (0, len));
            // Hexes are appended in message order, so "12 13 " yields the route [12, 13].
            routeHexes.add (routeHexes.size(), new Integer (Integer.parseInt (sss)));
            s = new String (s.substring (len + 1));
        }

        game.moveUnit (routeHexes, costOil, airMove, false);
    }

    private void aParameter (final String message) {
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // a index
        int attackHex = Integer.parseInt (ss);

        ss = st.nextToken(); // b index
        int defenceHex = Integer.parseInt (ss);

        // The message carries two hex IDs, then 30 shock, 30 attack and 30 defence rolls, then the
        // retreat roll and surprise flag: 94 tokens in all.
        int[] shockRoll = new int[30];
        int[] attackRoll = new int[30];
        int[] defenceRoll = new int[30];
        int retreatRoll = 0;
        boolean defenderSurprised = false;

        for (int i = 0; i < shockRoll.length; i++) {
            ss = st.nextToken();
            shockRoll[i] = Integer.parseInt (ss);
        }

        // All three loops are bounded by shockRoll.length, which equals the length of the other
        // two arrays, 30.
        for (int i = 0; i < shockRoll.length; i++) {
            ss = st.nextToken();
            attackRoll[i] = Integer.parseInt (ss);
        }

        for (int i = 0; i < shockRoll.length; i++) {
            ss = st.nextToken();
            defenceRoll[i] = Integer.parseInt (ss);
        }

        ss = st.nextToken(); // retreat index
        retreatRoll = Integer.parseInt (ss);

        ss = st.nextToken(); // surprise flag
        int surprise = Integer.parseInt (ss);
        if (surprise == 1) defenderSurprised = true;

        game.resolveBattle (game.getHex (attackHex), game.getHex (defenceHex), false, shockRoll, attackRoll, defenceRoll, retreatRoll, defenderSurprised);
    }

    private void iParameter (final String message) {
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // a index
        int attackHex = Integer.parseInt (ss);

        ss = st.nextToken(); // b index
        int defenceHex = Integer.parseInt (ss);

        // Same layout as an attack order without the retreat roll and surprise flag, so 92 tokens
        // in all.
        int[] shockRoll = new int[30];
        int[] attackRoll = new int[30];
        int[] defenceRoll = new int[30];

        for (int i = 0; i < shockRoll.length; i++) {
            ss = st.nextToken();
            shockRoll[i] = Integer.parseInt (ss);
        }

        for (int i = 0; i < shockRoll.length; i++) {
            ss = st.nextToken();
            attackRoll[i] = Integer.parseInt (ss);
        }

        for (int i = 0; i < shockRoll.length; i++) {
            ss = st.nextToken();
            defenceRoll[i] = Integer.parseInt (ss);
        }

        game.resolveAirDuelBattle (game.getHex (attackHex), game.getHex (defenceHex), false, shockRoll, attackRoll, defenceRoll);
    }

    private void wParameter (final String message) { // "w " + declaring side + " " + country
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // declaring side
        int declaringSide = Integer.parseInt (ss);

        ss = st.nextToken(); // target country
        int country = Integer.parseInt (ss);

        game.dowCountry (declaringSide, country, false, true, true, false);
    }

    private void yParameter (final String message) { // "y " + hex + " " + country + " " + unit code
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // hex
        int hex = Integer.parseInt (ss);

        ss = st.nextToken(); // country
        int country = Integer.parseInt (ss);

        ss = st.nextToken(); // code
        int unit = Integer.parseInt (ss);

        game.getWarWindow().getForcePoolPanel().netDeployUnit (hex, country, unit);
    }

    private void pParameter (final String message) { // "p " + country + " " + unit code + " " + commander + " " + strength
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // country
        int country = Integer.parseInt (ss);

        ss = st.nextToken(); // code
        int unit = Integer.parseInt (ss);

        ss = st.nextToken(); // commander
        int commander = Integer.parseInt (ss);

        // The fourth token is the unit strength.
        ss = st.nextToken();
        int strength = Integer.parseInt (ss);

        game.getCountry (country).boughtUnit (game.createUnit (country, unit, commander, strength));
        game.getWarWindow().showPP (false);
    }

    private void rParameter (final String message) { // "r " + hex + " " + amount
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // hex
        int hex = Integer.parseInt (ss);

        ss = st.nextToken(); // reinforcement amount
        // The amount is parsed as a double, so fractional reinforcement values pass through
        // unchanged.
        double amount = Double.parseDouble (ss);

        game.reinforce (hex, amount, false);
    }

    private void uParameter (final String message) { // "u " + hex
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // hex
        int hex = Integer.parseInt (ss);

        final Unit unit = game.getHex (hex).getUnit();

        // The unit is upgraded and marked as having moved before oneImmediateFrame is requested on
        // the war window.
        unit.upgradeUnit (true);
        unit.setHasMoved (true);
        game.getWarWindow().oneImmediateFrame();
    }

    private void oParameter (final String message) { // "o " + hex + " " + destination hex
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // hex ID
        int hex = Integer.parseInt (ss);

        ss = st.nextToken(); // destination hex ID
        int hex2 = Integer.parseInt (ss);

        game.operateUnit (hex, game.getHex (hex2), false);
    }

    private void xParameter (final String message) { // "x " + unitHex + " " + targetHex
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // unit hex
        int unitHex = Integer.parseInt (ss);

        ss = st.nextToken(); // dest hex
        int dest = Integer.parseInt (ss);

        game.setConvoyDestination (unitHex, dest, false);
    }

    private void tParameter (final String message) { // "t " + hex
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // hex id
        int hex = Integer.parseInt (ss);

        game.transport (hex, false);
    }

    private void dParameter (final String message) { // "d " + hex
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // hex id
        int hex = Integer.parseInt (ss);

        game.reassignCommander (hex, false);
    }

    private void zParameter (final String message) { // "z " + action + " " + country + " " + area + " " + forFree
        String s = new String (message.substring (2));
        StringTokenizer st = new StringTokenizer (s);

        String ss = st.nextToken(); // action
        int action = Integer.parseInt (ss);

        ss = st.nextToken(); // country
        int country = Integer.parseInt (ss);

        ss = st.nextToken(); // research area
        int researchArea = Integer.parseInt (ss);

        ss = st.nextToken(); // forFree
        int forFree = Integer.parseInt (ss);
        boolean b = false;
        // Only a value of 1 makes the action free; any other number gives false.
        if (forFree == 1) b = true;

        game.getCountry (country).getResearch().doAction (action, researchArea, b, false);
    }

    /**
     * These are synchronized so that increments and decrements from different threads do not
     * interleave.
     */
    public synchronized int getOutgoingMessageID () { return outgoingMessageID; }
    public synchronized void incOutgoingMessageID () { outgoingMessageID++; }
    public synchronized void decOutgoingMessageID () { outgoingMessageID--; }

    @Override
    public void run () {
        while (true) {
            // The short delay makes this a polling loop, and each pass applies at most one order.
            delay (20L);

            // While the game is busy, pending orders wait for a later pass.
            if ((orders.size() > 0) && !game.getBusy()) {
                game.setBusy (true);

                boolean foundIt = false;
                String s = "";
                for (int i = 0; i < orders.size(); i++) { // orders may arrive out of sequence
                    s = orders.get (i); // lookahead and verify we have proper ID

                    // The match includes the space, so while 1 is expected an entry "13 c hi" is
                    // not taken. Example: expecting 3 with ["4 e", "3 c hi"], index 1 is removed
                    // and "4 e" waits.
                    if (s.startsWith (incomingMessageID + " ")) {
                        foundIt = true;
                        s = orders.remove (i);
                        break;
                    }
                }

                if (foundIt) {
                    try {
                        // Removes everything up to and including the first space, leaving e.g. "c
                        // hi" for the dispatch below.
                        s = new String (s.substring (s.indexOf (' ', 0) + 1));

                        // Letters with no branch here (such as f, g or s) fall through; such an
                        // order is still consumed and its ID still counts.
                        if (s.charAt (0) == 'a') aParameter (s);
                        else if (s.charAt (0) == 'b') bParameter (s);
                        else if (s.charAt (0) == 'c') cParameter (s);
                        else if (s.charAt (0) == 'd') dParameter (s);
                        else if (s.charAt (0) == 'e') eParameter ();
                        else if (s.charAt (0) == 'h') hParameter (s);
                        else if (s.charAt (0) == 'i') iParameter (s);
                        else if (s.charAt (0) == 'o') oParameter (s);
                        else if (s.charAt (0) == 'p') pParameter (s);
                        else if (s.charAt (0) == 'q') qParameter ();
                        else if (s.charAt (0) == 'r') rParameter (s);
                        else if (s.charAt (0) == 't') tParameter (s);
                        else if (s.charAt (0) == 'u') uParameter (s);
                        else if (s.charAt (0) == 'v') vParameter (s);
                        else if (s.charAt (0) == 'w') wParameter (s);
                        else if (s.charAt (0) == 'x') xParameter (s);
                        else if (s.charAt (0) == 'y') yParameter (s);
                        else if (s.charAt (0) == 'z') zParameter (s);
                    } catch (RuntimeException e) {
                        // an order that cannot be parsed or applied is skipped
                    }
                    // The ID advances after a skipped or unmatched order too, but an order whose
                    // ID never arrives holds back all later ones in the queue.
                    incomingMessageID++;
                }
                // The flag is cleared whether or not a matching order was found, so a pass that
                // finds nothing does not leave the game busy.
                game.setBusy (false);
            }
        }
    }
}
