package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.base.BaseActivity;
import com.dorrevex.homeworkmaster.databinding.ActivityCalculateBinding;
import com.dorrevex.homeworkmaster.http.BaseHttpResponser;
import com.dorrevex.homeworkmaster.http.Request.AddRecordRequest;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 计算器. Every key press adds one token to the expression (a digit, an operator, or a function
 * with its opening bracket such as "sin("), so DEL removes exactly what one key added. "=" works
 * the expression out, shows it with its result in tv_content and saves both as a record under
 * function id 15. A record opened from the history comes in as the extras "result" (the
 * expression) and "response" (its value).
 */
public class CalculateActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCalculateBinding binding;
    private final List<String> tokens = new ArrayList<>();
    /** Angles of sin/cos/tan and of their inverses are in degrees unless switched to radians. */
    private boolean isDegree = true;
    /** "2nd" turns sin/cos/tan into their inverse functions. */
    private boolean isSecond = false;
    /** True while tv_content shows a finished calculation. */
    private boolean isResult = false;
    /** Value of the last calculation; an operator typed next continues from it. */
    private String lastResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        View[] keys = {binding.btnPadNumber0, binding.btnPadNumber1, binding.btnPadNumber2,
                binding.btnPadNumber3, binding.btnPadNumber4, binding.btnPadNumber5,
                binding.btnPadNumber6, binding.btnPadNumber7, binding.btnPadNumber8,
                binding.btnPadNumber9, binding.btnPadDot, binding.btnPadPlus, binding.btnPadMinus,
                binding.btnPadMul, binding.btnPadDiv, binding.btnPadPercent, binding.btnLeftP,
                binding.btnRightP, binding.btnSin, binding.btnCos, binding.btnTan, binding.btnLg,
                binding.btnLn, binding.btnSqrt, binding.btnPow, binding.btnFac, binding.btnRpc,
                binding.btnPi, binding.btnE, binding.btnDegRad, binding.btn2nd, binding.btnPadAc,
                binding.btnPadDel, binding.btnPadEqual, binding.btnPadExpandCollapse,
                binding.ivBack, binding.ivRecord};
        for (View key : keys) {
            key.setOnClickListener(this);
        }
        binding.btnDegRad.setText(isDegree ? "deg" : "rad");

        // Opened from a saved record: the expression and its value are shown, and typing an
        // operator goes on from that value.
        String result = getIntent().getStringExtra("result");
        String response = getIntent().getStringExtra("response");
        if (!StringUtils.isEmpty(result) && !StringUtils.isEmpty(response)) {
            lastResult = response;
            isResult = true;
            binding.tvContent.setText(result + "\n=" + response);
        } else {
            showInput();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_record:
                HistoryActivity.start(CalculateActivity.this, 15);
                break;
            case R.id.btn_pad_number_0:
                addOperand("0");
                break;
            case R.id.btn_pad_number_1:
                addOperand("1");
                break;
            case R.id.btn_pad_number_2:
                addOperand("2");
                break;
            case R.id.btn_pad_number_3:
                addOperand("3");
                break;
            case R.id.btn_pad_number_4:
                addOperand("4");
                break;
            case R.id.btn_pad_number_5:
                addOperand("5");
                break;
            case R.id.btn_pad_number_6:
                addOperand("6");
                break;
            case R.id.btn_pad_number_7:
                addOperand("7");
                break;
            case R.id.btn_pad_number_8:
                addOperand("8");
                break;
            case R.id.btn_pad_number_9:
                addOperand("9");
                break;
            case R.id.btn_pad_dot:
                addOperand(".");
                break;
            case R.id.btn_pi:
                addOperand("π");
                break;
            case R.id.btn_e:
                addOperand("e");
                break;
            case R.id.btn_left_p:
                addOperand("(");
                break;
            case R.id.btn_sin:
                addOperand(isSecond ? "sin⁻¹(" : "sin(");
                break;
            case R.id.btn_cos:
                addOperand(isSecond ? "cos⁻¹(" : "cos(");
                break;
            case R.id.btn_tan:
                addOperand(isSecond ? "tan⁻¹(" : "tan(");
                break;
            case R.id.btn_lg:
                addOperand("lg(");
                break;
            case R.id.btn_ln:
                addOperand("ln(");
                break;
            case R.id.btn_sqrt:
                addOperand("√(");
                break;
            case R.id.btn_pad_plus:
                addOperator("+");
                break;
            case R.id.btn_pad_minus:
                addOperator("−");
                break;
            case R.id.btn_pad_mul:
                addOperator("×");
                break;
            case R.id.btn_pad_div:
                addOperator("÷");
                break;
            case R.id.btn_pow:
                addOperator("^");
                break;
            case R.id.btn_pad_percent:
                addOperator("%");
                break;
            case R.id.btn_fac:
                addOperator("!");
                break;
            case R.id.btn_rpc:
                addOperator("⁻¹");
                break;
            case R.id.btn_right_p:
                addOperator(")");
                break;
            case R.id.btn_deg_rad:
                isDegree = !isDegree;
                binding.btnDegRad.setText(isDegree ? "deg" : "rad");
                break;
            case R.id.btn_2nd:
                isSecond = !isSecond;
                binding.btnSin.setText(isSecond ? "sin⁻¹" : "sin");
                binding.btnCos.setText(isSecond ? "cos⁻¹" : "cos");
                binding.btnTan.setText(isSecond ? "tan⁻¹" : "tan");
                break;
            case R.id.btn_pad_ac:
                tokens.clear();
                isResult = false;
                showInput();
                break;
            case R.id.btn_pad_del:
                // After "=" there is nothing to take back, so DEL starts a new input.
                if (isResult) {
                    tokens.clear();
                    isResult = false;
                } else if (!tokens.isEmpty()) {
                    tokens.remove(tokens.size() - 1);
                }
                showInput();
                break;
            case R.id.btn_pad_equal:
                calculate();
                break;
            case R.id.btn_pad_expand_collapse:
                // Shows or hides the scientific keys: the first two rows and the left column of
                // the rows below (√, x!, 1/x, π, e). The number pad always stays.
                int visibility = binding.layoutRow1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                View[] scientificKeys = {binding.layoutRow1, binding.layoutRow2, binding.btnSqrt,
                        binding.btnFac, binding.btnRpc, binding.btnPi, binding.btnE};
                for (View key : scientificKeys) {
                    key.setVisibility(visibility);
                }
                break;
        }
    }

    /**
     * Numbers, constants, brackets and functions: after a finished calculation they start a new
     * expression.
     */
    private void addOperand(String token) {
        if (isResult) {
            tokens.clear();
            isResult = false;
        }
        tokens.add(token);
        showInput();
    }

    /**
     * Operators: after a finished calculation they go on from its value, e.g. "84" then "÷" gives
     * "84÷".
     */
    private void addOperator(String token) {
        if (isResult) {
            tokens.clear();
            isResult = false;
            for (char c : lastResult.toCharArray()) {
                tokens.add(c == '-' ? "−" : String.valueOf(c));
            }
        }
        tokens.add(token);
        showInput();
    }

    private void showInput() {
        String input = getInput();
        binding.tvContent.setText(input.isEmpty() ? "0" : input);
    }

    private String getInput() {
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            builder.append(token);
        }
        return builder.toString();
    }

    private void calculate() {
        if (tokens.isEmpty()) {
            return;
        }
        String input = getInput();
        String result;
        try {
            result = format(evaluate(tokens, isDegree));
        } catch (RuntimeException e) {
            binding.tvContent.setText(input + "\n=错误");
            return;
        }
        lastResult = result;
        isResult = true;
        binding.tvContent.setText(input + "\n=" + result);
        addRequestRecord(input, result);
    }

    /**
     * Twelve significant digits without exponent or trailing zeros, e.g. 84.0 gives "84" and
     * sin(30) in degrees gives "0.5".
     */
    static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new ArithmeticException("no finite result");
        }
        BigDecimal decimal = new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros();
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    /**
     * Works out an expression given as the key tokens, e.g. ["1","2","×","(","3","+","4",")"]
     * gives 84. Throws a RuntimeException when the expression is incomplete or wrong.
     */
    static double evaluate(List<String> tokens, boolean isDegree) {
        return new Parser(tokens, isDegree).parse();
    }

    /**
     * Recursive descent, loosest binding first: + −, then × ÷ (a number followed straight by a
     * bracket, function or constant multiplies, e.g. 2π), then a leading sign, then ^ (right to
     * left, so 2^3^2 = 2^9), then the postfix keys ! % ⁻¹. Brackets left open at the end are
     * closed there.
     */
    private static class Parser {
        private final List<String> tokens;
        private final boolean isDegree;
        private int pos = 0;

        Parser(List<String> tokens, boolean isDegree) {
            this.tokens = tokens;
            this.isDegree = isDegree;
        }

        double parse() {
            double value = expression();
            if (pos < tokens.size()) {
                throw new IllegalArgumentException("unexpected " + tokens.get(pos));
            }
            return value;
        }

        private String peek() {
            return pos < tokens.size() ? tokens.get(pos) : null;
        }

        private double expression() {
            double value = term();
            while (true) {
                String token = peek();
                if ("+".equals(token)) {
                    pos++;
                    value += term();
                } else if ("−".equals(token)) {
                    pos++;
                    value -= term();
                } else {
                    return value;
                }
            }
        }

        private double term() {
            double value = signed();
            while (true) {
                String token = peek();
                if ("×".equals(token)) {
                    pos++;
                    value *= signed();
                } else if ("÷".equals(token)) {
                    pos++;
                    value /= signed();
                } else if (startsOperand(token)) {
                    value *= power();
                } else {
                    return value;
                }
            }
        }

        private double signed() {
            String token = peek();
            if ("−".equals(token)) {
                pos++;
                return -signed();
            }
            if ("+".equals(token)) {
                pos++;
                return signed();
            }
            return power();
        }

        private double power() {
            double base = postfix();
            if ("^".equals(peek())) {
                pos++;
                return Math.pow(base, signed());
            }
            return base;
        }

        private double postfix() {
            double value = operand();
            while (true) {
                String token = peek();
                if ("!".equals(token)) {
                    pos++;
                    value = factorial(value);
                } else if ("%".equals(token)) {
                    pos++;
                    value = value / 100;
                } else if ("⁻¹".equals(token)) {
                    pos++;
                    value = 1 / value;
                } else {
                    return value;
                }
            }
        }

        private boolean startsOperand(String token) {
            return token != null && (isNumberPart(token) || token.equals("π") || token.equals("e")
                    || token.endsWith("("));
        }

        private boolean isNumberPart(String token) {
            return token.equals(".") || (token.length() == 1 && Character.isDigit(token.charAt(0)));
        }

        private double operand() {
            String token = peek();
            if (token == null) {
                throw new IllegalArgumentException("operand missing");
            }
            if (isNumberPart(token)) {
                StringBuilder number = new StringBuilder();
                while (peek() != null && isNumberPart(peek())) {
                    number.append(tokens.get(pos++));
                }
                // "1.2.3" or a lone "." fail here.
                return Double.parseDouble(number.toString());
            }
            pos++;
            switch (token) {
                case "π":
                    return Math.PI;
                case "e":
                    return Math.E;
                case "(":
                    return bracket();
                case "sin(":
                    return Math.sin(toRadians(bracket()));
                case "cos(":
                    return Math.cos(toRadians(bracket()));
                case "tan(":
                    return Math.tan(toRadians(bracket()));
                case "sin⁻¹(":
                    return fromRadians(Math.asin(bracket()));
                case "cos⁻¹(":
                    return fromRadians(Math.acos(bracket()));
                case "tan⁻¹(":
                    return fromRadians(Math.atan(bracket()));
                case "lg(":
                    return Math.log10(bracket());
                case "ln(":
                    return Math.log(bracket());
                case "√(":
                    return Math.sqrt(bracket());
                default:
                    throw new IllegalArgumentException("unexpected " + token);
            }
        }

        /** The inside of a bracket whose "(" has been read, up to its ")" or the end. */
        private double bracket() {
            double value = expression();
            if (")".equals(peek())) {
                pos++;
            } else if (peek() != null) {
                throw new IllegalArgumentException("unexpected " + peek());
            }
            return value;
        }

        private double toRadians(double angle) {
            return isDegree ? Math.toRadians(angle) : angle;
        }

        private double fromRadians(double angle) {
            return isDegree ? Math.toDegrees(angle) : angle;
        }

        /** Whole numbers from 0 to 170 only; 171! no longer fits a double. */
        private double factorial(double value) {
            if (value < 0 || value > 170 || value != Math.floor(value)) {
                throw new ArithmeticException("factorial of " + value);
            }
            double result = 1;
            for (int i = 2; i <= value; i++) {
                result *= i;
            }
            return result;
        }
    }

    private void addRequestRecord(String input, String result) {
        AddRecordRequest request = new AddRecordRequest();
        // The expression is the request side and its value the response side, which is how
        // the record dispatch opens it again ("result" and "response").
        request.setRequestRecord(input);
        request.setResponseRecord(result);
        request.setAnswerType("计算器");
        request.setAnswerNub("1");
        request.setFunctionId(15);
        String json = GsonUtils.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        dealHttp(apiService.addRequestRecord(body, channel), new BaseHttpResponser.OnResultListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
