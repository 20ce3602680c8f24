/*
 * Packs four untyped slots behind an integer type tag, so one class serves as a scoped variable
 * environment for an evaluator, a WebSocket handshake builder and checker, a dependency graph with
 * a topological visit, an auth response handler, a token continuation, a multi-factor JSON
 * request, an exception snapshot chain and holders for groups of views. Each constructor fixes
 * type and decides what primary through quaternary hold. Most methods cast the slots to the types
 * one particular constructor stored, so calling a method on a holder of another type throws
 * ClassCastException or reads unrelated data. Only the two view getters switch on type, and all
 * their branches return primary.
 */
package app.core;

import android.content.ComponentName;
import android.util.Base64;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pools;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.tubesock.WebSocketException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.elvevo.core.ui.custom.TopBarView;
import com.ixsalio.android.guiaunamvg.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import text.UrlJoiner;

import backend.EncryptionHelper;
import backend.AuthRequest;
import backend.AuthResponse;
import backend.CallbackSink;
import backend.KeyVerifier;
import backend.ResponseHandler;
import backend.ResultCallback;
import backend.StatusFactory;
import backend.TokenProvider;

import script.ArrayResult;
import script.EvalResult;
import script.Evaluator;
import script.StopResult;

import java.net.URI;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import authflow.AuthFlow;
import controls.ControlsBinding;
import crypto.EcKeyHolder;
import instanceid.TokenResult;
import pool.PoolSlot;
import session.RemoteCallback;
import session.RemoteService;
import shapes.Joint;
import shapes.Segment;
import store.ListStore;

public class TaggedHolder implements ResponseHandler , ResultCallback, TokenProvider, SuccessContinuation {

    /**
     * Tag fixed by the constructor that built the holder; it tells which meaning the four slots
     * carry, for example 8 for a variable scope and 10 for a handshake.
     */
    public final int type;
    /**
     * The four slots are untyped; their content depends entirely on type, and the methods cast
     * them without checking.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Type 11: the instance ID, entity and scope, plus the token ID that then() later reads from
     * quaternary.
     */
    public TaggedHolder(FirebaseInstanceId instanceId, String entity, String scope, String tokenId) {
        this.type = 11;
        this.primary = instanceId;
        this.secondary = entity;
        this.tertiary = scope;
        this.quaternary = tokenId;
    }

    /**
     * Type 9: a snapshot of a throwable, holding its message, class name and trimmed stack trace,
     * with the cause captured recursively. A throwable with two nested causes gives three nested
     * holders, and the innermost one has a null quaternary.
     */
    public TaggedHolder(Throwable t, StackTraceTrimmingStrategy trimmer) {
        this.type = 9;
        this.primary = t.getLocalizedMessage();
        this.secondary = t.getClass().getName();
        this.tertiary = trimmer.getTrimmedStackTrace(t.getStackTrace());
        Throwable cause = t.getCause();
        this.quaternary = cause != null ? new TaggedHolder(cause, trimmer) : null;

    }

    /**
     * Kinds 2 and 3 get their own containers, and any other kind, for example 0, gets three pools
     * of 256 slots and a 32-entry PoolSlot array. Kind 2 builds the graph that addNode and
     * topologicalVisit use, with the adjacency map in secondary.
     */
    public TaggedHolder(int kind) {
        this.type = kind;
        if (kind != 2) {
            if (kind != 3) {
                this.primary = new Pools.SimplePool(256);
                this.secondary = new Pools.SimplePool(256);
                this.tertiary = new Pools.SimplePool(256);
                this.quaternary = new PoolSlot[32];
                return;
            }
            this.primary = new ArrayMap();
            this.secondary = new SparseArray();
            this.tertiary = new LongSparseArray(10);
            this.quaternary = new ArrayMap();
            return;
        }
        this.primary = new Pools.SimplePool(10);
        this.secondary = new SimpleArrayMap();
        this.tertiary = new ArrayList();
        this.quaternary = new HashSet();

    }

    /**
     * Type 7: phone multi-factor data that toJsonString serialises. Preconditions.checkNotEmpty
     * throws before storing if pendingCredential is null or empty, while sessionInfo and code may
     * be null.
     */
    public TaggedHolder(String pendingCredential, String sessionInfo, String code) {
        this.type = 7;
        Preconditions.checkNotEmpty("phone");
        this.primary = "phone";
        Preconditions.checkNotEmpty(pendingCredential);
        this.secondary = pendingCredential;
        this.tertiary = sessionInfo;
        this.quaternary = code;
    }

    /**
     * Type 5: the key's point is checked against its curve before any slot is set.
     */
    public TaggedHolder(ECPublicKey key, byte[] data, String algorithm, int format, EncryptionHelper helper) throws GeneralSecurityException {
        this.type = 5;
        KeyVerifier.checkPoint(key.getW(), key.getParams().getCurve());
        this.primary = new EcKeyHolder(key);
        this.tertiary = data;
        this.secondary = algorithm;
        this.quaternary = helper;
    }

    /**
     * Type 6: handleResponse copies the two strings into each AuthRequest, and failures go to the
     * sink in tertiary.
     */
    public TaggedHolder(AuthFlow flow, String first, String second, CallbackSink sink) {
        this.type = 6;
        this.quaternary = flow;
        this.primary = first;
        this.secondary = second;
        this.tertiary = sink;
    }

    public TaggedHolder(RemoteService service, RemoteCallback callback, ComponentName componentName) {
        this.type = 0;
        this.primary = new Object();
        this.secondary = service;
        this.tertiary = callback;
        this.quaternary = componentName;
    }

    /**
     * Type 10: a fresh Sec-WebSocket-Key is generated at construction, so each holder sends its
     * own key. Protocol and extraHeaders may be null and are then left out of the request.
     */
    public TaggedHolder(URI uri, String protocol, Map extraHeaders) {
        this.type = 10;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = null;
        this.primary = uri;
        this.secondary = protocol;
        this.quaternary = extraHeaders;
        this.tertiary = generateWebSocketKey();

    }

    /**
     * This and the following constructors, types 12 to 21, each hold four views of one screen for
     * the getters below.
     */
    public TaggedHolder(LinearLayout carouselContainer, TextView titleContainer, TextView homeCharacterTitle, ShapeableImageView homeCharacterImage) {
        this.type = 18;
        this.primary = carouselContainer;
        this.secondary = titleContainer;
        this.tertiary = homeCharacterTitle;
        this.quaternary = homeCharacterImage;
    }

    public TaggedHolder(LinearLayout linearLayout, TextView textView, ImageView imageView, MaterialCardView materialCardView) {
        this.type = 21;
        this.primary = linearLayout;
        this.secondary = textView;
        this.tertiary = imageView;
        this.quaternary = materialCardView;

    }

    public TaggedHolder(CardView streakCard, TextView continuousCount,TextView daysCount, CardView weekStreak) {
        this.type = 14;
        this.primary = streakCard;
        this.secondary = continuousCount;
        this.tertiary = daysCount;
        this.quaternary = weekStreak;
    }

    public TaggedHolder(LinearLayout layoutButton,BottomNavigationView nav,FragmentContainerView container,TopBarView topBar) {
            this.type = 12;
            this.primary = layoutButton;
            this.secondary = nav;
            this.tertiary = container;
            this.quaternary = topBar;
    }




    public TaggedHolder(Segment glass, Segment topLeft, Joint top, Joint topRight) {
        this.type = 4;
        this.primary = glass;
        this.secondary = topLeft;
        this.tertiary = top;
        this.quaternary = topRight;
    }


    public TaggedHolder(RelativeLayout videoRelative, ImageView fullscreen, TextInputEditText question, RelativeLayout onlyLayout) {
        this.type = 20;
        this.primary = videoRelative;
        this.secondary = fullscreen;
        this.tertiary = question;
        this.quaternary = onlyLayout;

    }

    public TaggedHolder(RelativeLayout videoRelative, RelativeLayout smallerLayout, TextView questionText, ImageView completeLayout) {
        this.type = 19;
        this.primary = videoRelative;
        this.secondary = smallerLayout;
        this.tertiary = questionText;
        this.quaternary = completeLayout;

    }

    public TaggedHolder(RelativeLayout videoRelative, MaterialButton trueButton, MaterialButton falseButton, ImageView wrongButton) {
        this.type = 16;
        this.primary = videoRelative;
        this.secondary = trueButton;
        this.tertiary = falseButton;
        this.quaternary = wrongButton;

    }

    public TaggedHolder(CoordinatorLayout baseLayout, LinearLayout questionWhole, CircularProgressIndicator progressBar, RecyclerView answerList) {
        this.type = 17;
        this.primary = baseLayout;
        this.secondary = questionWhole;
        this.tertiary = progressBar;
        this.quaternary = answerList;

    }

    public TaggedHolder(RelativeLayout videoRelative, View thumbnailView, ControlsBinding playPauseButton, YouTubePlayerView youTubePlayer) {
        this.type = 13;
        this.primary = videoRelative;
        this.secondary = thumbnailView;
        this.tertiary = playPauseButton;
        this.quaternary = youTubePlayer;
    }

    /**
     * Inflates fragment_learn as a type-17 holder: its content column, loading indicator and list.
     */
    public static TaggedHolder inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root gets no layout params from a container; the three
        // lookups expect these ids in the layout.
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.fragment_learn, null, false);
        return new TaggedHolder(root, (LinearLayout) root.findViewById(R.id.vContent),
                (CircularProgressIndicator) root.findViewById(R.id.vLoading),
                (RecyclerView) root.findViewById(R.id.vRecycler));
    }

    /**
     * Works for holders whose primary is a View, such as type 17 from inflate; the next two
     * getters expect type 17.
     */
    public View getRoot() {
        return (View) primary;
    }

    public CircularProgressIndicator getVLoading() {
        return (CircularProgressIndicator) tertiary;
    }

    public RecyclerView getVRecycler() {
        return (RecyclerView) quaternary;
    }

    /**
     * Every branch returns primary, so this serves types 12, 18 and 21 alike and throws
     * ClassCastException when primary is not a LinearLayout.
     */
    public LinearLayout getLinearLayout() {
        switch (type) {
            case 12:
                return (LinearLayout) primary;
            case 18:
                return (LinearLayout) primary;
            default:
                return (LinearLayout) primary;
        }
    }

    /**
     * All branches cast primary; the types holding a RelativeLayout first are 13, 16, 19 and 20.
     */
    public RelativeLayout getRelativeLayout() {
        switch (type) {
            case 13:
                return (RelativeLayout) primary;
            case 16:
                return (RelativeLayout) primary;
            case 19:
                return (RelativeLayout) primary;
            default:
                return (RelativeLayout) primary;
        }
    }

    /**
     * Never returns null: a null read from the ListStore in primary becomes a new empty list,
     * which is not written back.
     */
    public ArrayList getItems() {
        ArrayList items = (ArrayList) ((ListStore) primary).read();
        return items == null ? new ArrayList() : items;
    }

    /**
     * Clears first, so afterwards list holds only what the store supplies.
     */
    public void loadInto(ArrayList list) {
        list.clear();
        ((ListStore) primary).readInto(list);
    }

    /**
     * Adds the node with a null neighbour list only when it is absent, so an existing edge list is
     * kept and a duplicate add does nothing.
     */
    public void addNode(java.lang.Object node) {
        if (!(((SimpleArrayMap) secondary).indexOfKey(node) >= 0 ? true : false)) {
            ((SimpleArrayMap) secondary).put(node, null);
        }
    }

   public int randomInt(int min, int max) {
      return (int)(Math.random() * max + min);
      }



    /**
     * Sixteen random bytes, Base64 encoded with NO_WRAP, give a 24-character key without line
     * breaks.
     */
    public String generateWebSocketKey() {
       byte[] nonce = new byte[16];
       for (int i = 0; i < 16; i = i + 1) {
           int x = randomInt(0, 255);
           nonce[i] = (byte)x;
       }
       return Base64.encodeToString(nonce, Base64.NO_WRAP);
    }

    /**
     * Lookups use lower-case keys and compare against exact lower-case values, so the caller's map
     * must already be normalised. Upgrade is checked before Connection, so a response missing both
     * reports Upgrade.
     */
    public void validateUpgradeHeaders(HashMap<String, String> responseHeader) {
      if (!"websocket".equals(responseHeader.get("upgrade"))) {
          throw new WebSocketException("connection failed: missing header " +
          "field in server handshake: Upgrade");
      }

      if (!"upgrade".equals(responseHeader.get("connection"))) {
          throw new WebSocketException("connection failed: missing header " +
                   "field in server handshake: Connection");
      }
    }

   /**
    * Reads the three characters after the 'HTTP/1.1 ' prefix: 'HTTP/1.1 101 Switching Protocols'
    * gives 101 and passes. A line shorter than 12 characters throws
    * StringIndexOutOfBoundsException, and a non-numeric code throws NumberFormatException. 407 and
    * 404 get their own messages, and any other code except 101 gets the generic one.
    */
   public void checkStatusLine(String statusLine) {
        int code = Integer.parseInt(statusLine.substring(9, 12));
      if (code == 407) {
          throw new WebSocketException("connection failed: proxy authentication not supported");
      }
      if (code == 404) {
          throw new WebSocketException("connection failed: 404 not found");
      }
      if (code != 101) {
          throw new WebSocketException("connection failed: unknown status code " + code);
      }
    }

    public byte[] buildHandshakeRequest() {
       // The request target is the path plus the query when one is present. A URI with port 8080
       // gets host 'h:8080', while port -1 means no explicit port, so the host stands alone.
       String path = ((URI) primary).getPath();
       String query = ((URI) primary).getQuery();
       path = new StringBuilder().append(path).append(query == null ? "" : UrlJoiner.join("?", query)).toString();
       String host = ((URI) primary).getHost();
       if (((URI) primary).getPort() != -1) {
           host = TextAppend.start(host, ":").append(((URI) primary).getPort()).toString();
       }
       // LinkedHashMap keeps insertion order, so the fixed handshake headers are written first and
       // in this order.
       LinkedHashMap<String, String> headers = new LinkedHashMap();

        headers.put("Host", host);
        headers.put("Upgrade", "websocket");
        headers.put("Connection", "Upgrade");
        headers.put("Sec-WebSocket-Version", "13");
        headers.put("Sec-WebSocket-Key", (String) tertiary);
        if (secondary != null) {
            headers.put("Sec-WebSocket-Protocol", (String) secondary);
        }
        // Extra headers are added only under names not already present, so they cannot replace
        // Host, Upgrade or the key; the name match is case-sensitive.
        if (quaternary != null) {
            for (String key : (Set<String>) ((Map) quaternary).keySet()) {
                if (!headers.containsKey(key)) {
                    headers.put(key, (String) ((Map) quaternary).get(key));
                }
            }
        }
        // The request is the request line, then the headers each ended by CRLF, then one more CRLF
        // to close the header block.
        String requestText = TextJoin.join("GET ", path, " HTTP/1.1\r\n");
        requestText = new StringBuilder().append(requestText).append(formatHeaders(headers)).toString();
        requestText = UrlJoiner.join(requestText, "\r\n");
        // Encoded with the platform default charset, then copied into a new array of the same
        // length.
        byte[]  request = requestText.getBytes(Charset.defaultCharset());
        byte[] newPayload = new byte[request.length];
        System.arraycopy(request, 0, newPayload, 0, request.length);
        return newPayload;
    }

    /**
     * Each entry becomes 'Key: value\r\n' in map order; an empty map gives an empty string.
     */
    public String formatHeaders(LinkedHashMap<String, String> headers) {
        String answer = "";
        for (String key : headers.keySet()) {
            answer = answer + key + ": ";
            answer = answer + headers.get(key) + "\r\n";
        }
        return answer;
    }



    /**
     * Depth-first visit in which previouslyVisited holds only the nodes on the current path, each
     * removed once finished, and a node is appended only after all its neighbours. With a mapped
     * to [b] and b having no list, visiting a gives [b, a]. If a maps to b and b maps back to a,
     * the visit throws, because a is still on the path.
     */
    public void topologicalVisit (Object o, ArrayList topologicalOrdering, HashSet previouslyVisited) {
        if(topologicalOrdering.contains(o)) {
            return;
        }
        if(previouslyVisited.contains(o)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        previouslyVisited.add(o);
        ArrayList<Object> neighbours = (ArrayList) ((SimpleArrayMap) secondary).get(o);

        if(neighbours != null) {
            for(int i = 0, count = neighbours.size(); i < count; i++) {
                topologicalVisit(neighbours.get(i), topologicalOrdering, previouslyVisited);
            }
        }

        previouslyVisited.remove(o);
        topologicalOrdering.add(o);
    }

   /**
    * Serialises the type-7 fields with mfaProvider always 1. sessionInfo and code are left out of
    * phoneVerificationInfo when null, so that object may be empty.
    */
   @Override
   public String toJsonString() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("mfaProvider", 1);
        root.put("mfaPendingCredential", (String) this.secondary);
        JSONObject phoneVerificationInfoJson = new JSONObject();
        String sessionInfo = (String) this.tertiary;
        if (sessionInfo != null) {
            phoneVerificationInfoJson.put("sessionInfo", sessionInfo);
        }

        String code = (String) this.quaternary;
        if (code != null) {
            phoneVerificationInfoJson.put("code", code);
        }

        root.put("phoneVerificationInfo", phoneVerificationInfoJson);
        return root.toString();
   }


    /**
     * The child shares this holder's evaluator and takes this holder as its parent scope.
     */
    public TaggedHolder createChild() {
       return new TaggedHolder(this, (Evaluator) secondary);
    }

    /**
     * Type 8 variable scope: primary is the parent (null for the root), secondary the evaluator,
     * tertiary the local bindings and quaternary the protected names.
     */
    public TaggedHolder(TaggedHolder parent, Evaluator evaluator) {
        this.type = 8;
        this.tertiary = new HashMap();
        this.quaternary = new HashMap();
        this.primary = parent;
        this.secondary = evaluator;
    }

    public EvalResult evaluate(EvalResult expression) {
        return ((Evaluator) this.secondary).evaluate(this, expression);
    }

    /**
     * Evaluates the items in index order in this scope and stops at the first StopResult,
     * returning it so the caller sees the stop. An empty iterable gives EvalResult.NONE; otherwise
     * the last result is returned.
     */
    public EvalResult evaluateAll(ArrayResult iterable) {
        EvalResult result = EvalResult.NONE;
        Iterator iterator = iterable.indices();
        while (iterator.hasNext()) {
            int index = ((Integer) iterator.next()).intValue();
            result = ((Evaluator) this.secondary).evaluate(this, iterable.get(index));
            if (result instanceof StopResult) {
                break;
            }
        }
        return result;
    }

    /**
     * Searches the local bindings, then each parent in turn; the first scope holding the name
     * wins, so a local binding shadows a parent's. A name found in no scope throws
     * IllegalArgumentException with '<name> is not defined'.
     */
    public EvalResult lookup(String name) {
        if (((Map) this.tertiary).containsKey(name)) {
            return (EvalResult) ((Map) this.tertiary).get(name);
        }
        TaggedHolder parent = (TaggedHolder) this.primary;
        if (parent != null) {
            return parent.lookup(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{name}));
    }

    // names listed in 'quaternary' are protected from redefinition
    public void defineLocal(String name, EvalResult value) {
        // Affects only this scope, even if a parent defines the name; a null value removes the
        // local binding instead of storing null.
        if (!((Map) this.quaternary).containsKey(name)) {
            if (value == null) {
                ((Map) this.tertiary).remove(name);
            } else ((Map) this.tertiary).put(name, value);
        }


    }

        /**
         * Updates the nearest scope that defines the name: if the name is not local but some
         * ancestor has it, the parent's assign handles it. Otherwise the name is bound here unless
         * it is protected, and a null value removes the binding. For example, when the root holds
         * x and a child assigns x = 5, the root's x changes and the child stays empty.
         */
        public void assign(String name, EvalResult value) {
            if (!((Map) this.tertiary).containsKey(name)) {
                TaggedHolder parent = (TaggedHolder) this.primary;
                if (parent != null && parent.isDefined(name)) {
                    ((TaggedHolder) this.primary).assign(name, value);
                } else if (((Map) this.quaternary).containsKey(name)) {
                    // protected name, left unchanged
                } else if (value != null) {
                    ((Map) this.tertiary).put(name, value);
                } else {
                    ((Map) this.tertiary).remove(name);
                }
            } else if (((Map) this.quaternary).containsKey(name)) {
                // protected name, left unchanged
            } else {
            if (value != null) {
                ((Map) this.tertiary).put(name, value);
            } else {
                ((Map) this.tertiary).remove(name);
            }
        }


    }

        /**
         * Same walk as lookup, but returns false instead of throwing.
         */
        public boolean isDefined(String name) {
            if (((Map) this.tertiary).containsKey(name)) {
                return true;
            }
            TaggedHolder parent = (TaggedHolder) this.primary;
            if (parent != null) {
                return parent.isDefined(name);
            }
            return false;
    }

    @Override
    public void handleResponse(Object result) {
        // The response token must be non-empty, or Preconditions.checkNotEmpty throws before the
        // flow continues. The request is then filled with the token and the two stored strings and
        // passed to AuthFlow.proceed, with this holder as the callback for later results.
        AuthResponse response = (AuthResponse) result;
        AuthRequest request = new AuthRequest();

        String token = response.token;
        Preconditions.checkNotEmpty(token);
        request.token = token;
        request.setPrimary((String) this.primary);
        request.setSecondary((String) this.secondary);

        AuthFlow.proceed(
                (AuthFlow) this.quaternary,
                (CallbackSink) this.tertiary,
                response,
                request,
                this);
    }

    @Override
    public void onError(java.lang.String message) {
        // The message is turned into a Status and reported to the sink in tertiary.
        Status status = StatusFactory.fromMessage(message);
        ((CallbackSink) this.tertiary).reportFailure(status);
    }

    /**
     * Completes a token request with the token. FirebaseInstanceId stores its tokens itself; its
     * store is not public, so nothing is written here. The returned task is already complete.
     */
    @Override
    public Task then(Object result) {
        // The continuation's input is the security version string, paired with the token ID stored
        // at construction.
        String securityVersion = (String) result;
        String tokenId = (String) this.quaternary;
        return Tasks.forResult(new TokenResult(tokenId, securityVersion));
    }

}
