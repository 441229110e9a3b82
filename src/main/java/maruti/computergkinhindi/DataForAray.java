package maruti.computergkinhindi;

/**
 * One question row as DBHelper reads it: the question, its four options and the right option's
 * letter (a, b, c or d).
 */
public class DataForAray {
	int id;
	String que, opt_a, opt_b, opt_c, opt_d, ans;

	public void setId(int id) {
		this.id = id;
	}
	public String getQue() {
		return que;
	}
	public void setQue(String que) {
		this.que = que;
	}
	public String getOpt_a() {
		return opt_a;
	}
	public void setOpt_a(String opt_a) {
		this.opt_a = opt_a;
	}
	public String getOpt_b() {
		return opt_b;
	}
	public void setOpt_b(String opt_b) {
		this.opt_b = opt_b;
	}
	public String getOpt_c() {
		return opt_c;
	}
	public void setOpt_c(String opt_c) {
		this.opt_c = opt_c;
	}
	public String getOpt_d() {
		return opt_d;
	}
	public void setOpt_d(String opt_d) {
		this.opt_d = opt_d;
	}
	public String getAns() {
		return ans;
	}
	public void setAns(String ans) {
		this.ans = ans;
	}
}
